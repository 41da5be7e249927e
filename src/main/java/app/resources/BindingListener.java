/*
 * Declares a single callback method that is handed a ViewBinder instance.
 */
package app.resources;

import app.binding.ViewBinder;

public interface BindingListener {
    void onBind(ViewBinder viewBinder);
}
