/*
 * Holds the SavedTextFragment whose savedTexts list the touch listeners read.
 */
package app.editor;

public final class ListOwner {
    public final SavedTextFragment owner;

    public ListOwner(SavedTextFragment savedTextFragment) {
        this.owner = savedTextFragment;
    }
}
