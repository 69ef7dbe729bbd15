/*
 * In this stub the constructor reads no styling attributes from attrs and the send control is a
 * plain text button, unlike ChatKit's MessageInput, which takes its icons, colours and hint from
 * XML attributes.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for ChatKit MessageInput: an EditText with a send button (enabled when there is text) and, once an
 * AttachmentsListener is set, an attachment button. Sending hands the text to InputListener.onSubmit and clears
 * it when that returns true; typing reports onStartTyping, then onStopTyping after 1.5 s without changes.
 */
public class MessageInput extends LinearLayout {

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }

    private static final int TYPING_DELAY = 1500;

    private final EditText messageInput;
    private final Button sendButton;
    private final Button attachmentButton;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private TypingListener typingListener;
    private boolean typing;

    private final Runnable typingTimeout = new Runnable() {
        @Override
        public void run() {
            typing = false;
            if (typingListener != null) typingListener.onStopTyping();
        }
    };

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        attachmentButton = new Button(context);
        attachmentButton.setText("+");
        attachmentButton.setVisibility(GONE);
        attachmentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachmentsListener != null) attachmentsListener.onAddAttachments();
            }
        });
        messageInput = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null && inputListener.onSubmit(messageInput.getText())) {
                    messageInput.setText("");
                }
                if (typing) {
                    removeCallbacks(typingTimeout);
                    typingTimeout.run();
                }
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendButton.setEnabled(s.length() > 0);
                if (s.length() == 0) return;
                if (!typing) {
                    typing = true;
                    if (typingListener != null) typingListener.onStartTyping();
                }
                removeCallbacks(typingTimeout);
                postDelayed(typingTimeout, TYPING_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(attachmentButton);
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
        // Here the attachment button shows whenever a listener is set, whereas ChatKit shows it
        // only when the showAttachmentButton attribute is true, whatever listener is set.
        attachmentButton.setVisibility(attachmentsListener != null ? VISIBLE : GONE);
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }
}
