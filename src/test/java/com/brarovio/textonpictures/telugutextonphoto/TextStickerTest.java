/*
 * Types text through the Telugu and English keyboard screens and checks the stickers that land on
 * the editor's canvas. stickers reads StickerView's private list by reflection, and answer plays
 * out a child screen started for result; both are shared with StickerBackgroundTest. Each entry
 * opens Text, picks a keyboard in the dialog, fills edt_text and clicks Done, so the editor's
 * result handling runs as it would on a device. Empty text must only toast and add nothing.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

/** Text, a keyboard in the dialog, typing and Done put a selected text sticker on the canvas. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    @SuppressWarnings("unchecked")
    static List<Sticker> stickers(Activity editor) throws Exception {
        // Reflection on a private field: renaming it in StickerView breaks every test that uses
        // this helper.
        Field field = StickerView.class.getDeclaredField("stickers");
        field.setAccessible(true);
        return (List<Sticker>) field.get(editor.findViewById(R.id.sticker_view));
    }

    // Builds the screen the editor started last, acts on it, and hands its result back as the platform would.
    static <T extends Activity> void answer(Activity editor, Class<? extends T> screen, Consumer<T> act) {
        // If nothing was started for result, this is null and the next line fails with a
        // NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Built from the started intent so the child sees its extras; setup runs the child through
        // create, start and resume.
        T child = Robolectric.buildActivity(screen, started.intent).setup().get();
        act.accept(child);
        // The action must end the child, since a screen still open has no final result to hand
        // back.
        assertTrue(child.isFinishing());
        // receiveResult delivers the child's recorded code and intent to the editor's
        // onActivityResult under the request code the intent was started with.
        shadowOf(editor).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling runs what the editor posted while handling the result, such as TextStickerTask's
        // onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void reset() {
        AppState.selectedSticker = null;
        // typedText is static, so without this a previous test's text would carry over.
        MyNameArt.typedText = "";
        // TextStickerTask's background step runs at once; its onPostExecute waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void type(Activity editor, int keyboard, Class<? extends ImageClass> screen, final String text) {
        editor.findViewById(R.id.lay_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(keyboard).performClick();
        // EnglishKeyboard is passed where a subclass of ImageClass is required, so one action
        // serves both keyboards.
        answer(editor, screen, (ImageClass entry) -> {
            ((EditText) entry.findViewById(R.id.edt_text)).setText(text);
            entry.findViewById(R.id.done).performClick();
        });
    }

    @Test
    public void typedTextsBecomeSelectedStickersAndEmptyTextOnlyToasts() throws Exception {
        MyNameArt editor = Robolectric.buildActivity(MyNameArt.class).setup().get();
        type(editor, R.id.telugu_check, ImageClass.class, "నమస్తే");
        assertEquals("నమస్తే", AppState.selectedSticker.a());
        assertSame(AppState.selectedSticker, stickers(editor).get(0));

        type(editor, R.id.english_check, EnglishKeyboard.class, "Hello");
        List<Sticker> stickers = stickers(editor);
        assertEquals(2, stickers.size());
        assertEquals("Hello", ((TextSticker) stickers.get(1)).a());
        // The second text is added beside the first, not in its place, and becomes the selection.
        assertSame(AppState.selectedSticker, stickers.get(1));

        type(editor, R.id.english_check, EnglishKeyboard.class, "");
        // Done with nothing typed still finishes the screen, since answer asserts that, but the
        // editor only toasts.
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stickers(editor).size());
    }
}
