package anime.uchihabrother.wallpapercost.action;

import anime.uchihabrother.wallpapercost.model.Wallpaper;

/**
 * Called when the delete button of a favorite is clicked.
 */
public interface DeleteFavoriteListener {
    /**
     * The adapter does not remove the item; the implementation must update storage and the list.
     */
    void onDeleted(Wallpaper wallpaper);
}
