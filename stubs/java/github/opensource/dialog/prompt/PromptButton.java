// Replaces PromptDialog's PromptButton: one labelled choice of a PromptDialog sheet, with the listener it calls.
package github.opensource.dialog.prompt;

public class PromptButton {

    private final String text;
    private final PromptButtonListener listener;

    /** listener may be null: the button then only closes the dialog. */
    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    PromptButtonListener getListener() {
        return listener;
    }
}
