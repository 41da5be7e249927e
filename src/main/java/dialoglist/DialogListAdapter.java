package dialoglist;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.R;

/**
 * Rows are decorated only while a dialog is set. Without one, a row shows what ArrayAdapter puts
 * there, which for these items is DialogListItem.toString().
 */
public class DialogListAdapter extends ArrayAdapter<DialogListItem> {

    private MaterialDialog dialog;

    public DialogListAdapter(Context context) {
        // The row layout must hold a TextView with id android.R.id.title, or ArrayAdapter.getView
        // throws. getView below also expects a SimpleDraweeView with id android.R.id.icon in it.
        super(context, R.layout.q_md_simplelist_item, android.R.id.title);
    }

    /**
     * Sets the dialog whose item color and font are applied to the rows,
     * and refreshes the list.
     * @param dialog the dialog that shows this adapter.
     */
    public void setDialog(MaterialDialog dialog) {
        setDialogNotifying(dialog, true);
    }

    /**
     * Sets the dialog whose item color and font are applied to the rows.
     * Rows are only decorated while a dialog is set.
     * @param dialog the dialog that shows this adapter.
     * @param notify true if setting the new dialog should trigger {@link #notifyDataSetChanged()}.
     */
    public void setDialogNotifying(MaterialDialog dialog, boolean notify) {
        this.dialog = dialog;
        if(notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent fills the title with toString() first, so a row is still labelled when no
        // dialog is set.
        View v = super.getView(position, convertView, parent);
        if(dialog != null) {
            final DialogListItem item = getItem(position);
            SimpleDraweeView iv = v.findViewById(android.R.id.icon);
            // With no icon URL the image view is cleared, so a recycled row shows no icon.
            if(item.getIconUrl() != null) {
                iv.setImageURI(Uri.parse(item.getIconUrl()));
            } else {
                iv.setImageURI((Uri) null);
            }
            TextView tv = v.findViewById(android.R.id.title);
            tv.setTextColor(dialog.getBuilder().getItemColor());
            // Setting the CharSequence directly keeps any spans that toString() would drop. A null
            // title shows empty text here, not the placeholder.
            tv.setText(item.getTitle());
            dialog.setTypeface(tv, dialog.getBuilder().getRegularFont());
        }
        return v;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not items, so an item moved in the list takes the id of its new
        // position.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
