/*
 * Coordinator with no properties or members; only its type carries meaning.
 */
package melnofen.header

import app.component.Coordinator

class PlaceholderCoordinator : Coordinator
