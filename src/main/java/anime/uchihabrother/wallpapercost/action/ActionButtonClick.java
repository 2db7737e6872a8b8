package anime.uchihabrother.wallpapercost.action;

/**
 * Called when the button of a message dialog is clicked.
 */
public interface ActionButtonClick {
    /**
     * MyDialog.showDialogMessage also accepts null here, and its button still closes the dialog.
     */
    void onButtonClicked();
}
