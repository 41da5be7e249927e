/*
 * Adapts a compound button's checked-change event into a callback that also receives the fixed
 * position captured at construction, so one callback can tell listener instances apart by
 * position.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  final int position;
  final ItemCheckedCallback listener;

  public CheckedChangeListener(ItemCheckedCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override public void onCheckedChanged(final CompoundButton cb, final boolean ic) {
    listener.onItemChecked(position, cb, ic);
  }

  public static interface ItemCheckedCallback {

    void onItemChecked(final int position, final CompoundButton cb, final boolean ic);
  }
}
