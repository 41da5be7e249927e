package app.list;

import adapters.ItemAdapter;

/**
 * A list screen as its layout binds it: the adapter of its recycler view. A screen that loads its
 * list page by page also tells its {@link adapters.ScrollHandler} when to ask for the next page.
 */
public interface ListViewModel {

    ItemAdapter<?> getAdapter();

    /** Asks for the next page; a list that comes whole has none. */
    default void loadMore() {
    }

    /** True while a page or a refresh is loading, so no other page is asked for meanwhile. */
    default boolean isLoading() {
        return false;
    }
}
