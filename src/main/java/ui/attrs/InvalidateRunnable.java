/*
 * A Runnable that, when run, requests a redraw of its SelectableImagesAdapter's view field by
 * calling invalidate.
 */
package ui.attrs;

public class InvalidateRunnable implements Runnable {
    public final SelectableImagesAdapter owner;

    @Override
    public void run() {
        this.owner.view.invalidate();
    }

    public InvalidateRunnable(SelectableImagesAdapter selectableImagesAdapter) {
        this.owner = selectableImagesAdapter;
    }
}
