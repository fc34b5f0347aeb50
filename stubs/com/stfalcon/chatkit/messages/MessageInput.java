// Stand-in for stfalcon ChatKit's message input (served by no registry), written from its callers
// sw/ui/messages/ProgressMessageInput.kt (the attachment button), MessageInputEnabler.kt (the send
// button) and MessageSender.kt (the text sent as a CharSequence). A row of attachment button
// ("Attach"), text field ("Message") and send button ("Send"); a tap on send hands the text to the input listener
// and clears the field when the listener takes it.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    protected final ImageButton attachmentButton;
    private final EditText inputEditText;
    private final ImageButton button;
    private InputListener inputListener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        attachmentButton = new ImageButton(context);
        attachmentButton.setImageResource(android.R.drawable.ic_menu_add);
        attachmentButton.setContentDescription("Attach");
        inputEditText = new EditText(context);
        inputEditText.setHint("Message");
        button = new ImageButton(context);
        button.setImageResource(android.R.drawable.ic_menu_send);
        button.setContentDescription("Send");
        addView(attachmentButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(inputEditText.getText().toString())) {
                inputEditText.setText("");
            }
        });
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** The send button. */
    public ImageButton getButton() {
        return button;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface InputListener {
        /** Returns true when the text was taken, so the field is cleared. */
        boolean onSubmit(CharSequence input);
    }
}
