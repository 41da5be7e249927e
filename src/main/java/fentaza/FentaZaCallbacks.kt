/*
 * Marker presenter contract that adds nothing beyond BasePresenter's members.
 */
package fentaza

import app.awaits.BasePresenter

interface FentaZaCallbacks : BasePresenter
