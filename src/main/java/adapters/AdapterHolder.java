package adapters;

import android.view.View;

/**
 * Receives the clicks on the rows of an {@link ItemAdapter} that it was handed to.
 */
public interface AdapterHolder<T> {

    void onItemClick(View view, T data);
}
