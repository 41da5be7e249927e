/*
 * Marker interface adding nothing to BaseView beyond its own type.
 */
package app.views.dashboard

import app.awaits.BaseView

interface EmptyView : BaseView
