/*
 * Marker interface that adds no members to BaseView.
 */
package app.views.dashboard

import app.awaits.BaseView

interface MarkerView : BaseView
