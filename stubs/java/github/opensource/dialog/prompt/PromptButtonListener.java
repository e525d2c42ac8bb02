// Replaces PromptDialog's PromptButtonListener: told which button of a PromptDialog was tapped.
package github.opensource.dialog.prompt;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
