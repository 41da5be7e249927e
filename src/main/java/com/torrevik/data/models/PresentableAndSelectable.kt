/*
 * Joins Presentable display fields with Selectable in one type.
 */
package com.torrevik.data.models

interface PresentableAndSelectable : Presentable, Selectable
