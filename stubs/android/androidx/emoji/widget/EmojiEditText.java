// Stand-in for androidx.emoji's EmojiEditText, whose artifact can't be had here: an edit text that
// takes emoji through emoji2's EmojiEditTextHelper once the host has configured EmojiCompat, and
// works as a plain edit text before that.
package androidx.emoji.widget;

import android.content.Context;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EmojiEditText extends AppCompatEditText {
  private EmojiEditTextHelper helper;

  public EmojiEditText(Context context) {
    this(context, null);
  }

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setKeyListener(getKeyListener());
  }

  private EmojiEditTextHelper helper() {
    if (helper == null) {
      helper = new EmojiEditTextHelper(this);
    }
    return helper;
  }

  @Override
  public void setKeyListener(KeyListener keyListener) {
    super.setKeyListener(keyListener == null || !EmojiCompat.isConfigured() ? keyListener : helper().getKeyListener(keyListener));
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    InputConnection connection = super.onCreateInputConnection(outAttrs);
    return EmojiCompat.isConfigured() ? helper().onCreateInputConnection(connection, outAttrs) : connection;
  }
}
