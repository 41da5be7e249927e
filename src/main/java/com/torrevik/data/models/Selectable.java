/*
 * Lets a model carry a selected flag that callers set and read back.
 */
package com.torrevik.data.models;

public interface Selectable {
    void setSelected(boolean selected);

    boolean isSelected();
}
