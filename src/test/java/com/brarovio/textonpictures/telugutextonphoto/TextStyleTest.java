/*
 * Exercises text styling on the editor. addText feeds text straight to the editor's result
 * handling. openStyle clicks Style and builds AddStyleActivity from the intent started with
 * request code 2, and back returns that screen's result code so the editor applies the picks.
 * Fonts and colours are read off the sticker's private TextPaint, and the font's family name comes
 * through Robolectric's ShadowTypeface. The @Before fixes the statics the editor reads, so
 * fontIndex starts at 47, apart from the 26 and 0 that the picks must set.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

import java.lang.reflect.Field;

/** Style opens the fonts of the text's script and the colours; the font colour dialog colours the text. */
@RunWith(RobolectricTestRunner.class)
public class TextStyleTest {

    MyNameArt editor;

    @Before
    public void setUp() {
        AppState.selectedSticker = null;
        MyNameArt.pickedColor = Color.BLACK;
        MyNameArt.textColor = Color.BLACK;
        MyNameArt.fontIndex = 47;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor = Robolectric.buildActivity(MyNameArt.class).setup().get();
    }

    // Puts a selected text sticker on the canvas as a keyboard screen's result does.
    TextSticker addText(String text) {
        MyNameArt.typedText = text;
        editor.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker comes from AppState.selectedSticker, so it is the one later styles apply to.
        return AppState.selectedSticker;
    }

    // Style, then the style screen as the editor starts it.
    AddStyleActivity openStyle() {
        editor.findViewById(R.id.lay_font_style).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        return Robolectric.buildActivity(AddStyleActivity.class, started.intent).setup().get();
    }

    // Hands the style screen's result back to the editor.
    void back(AddStyleActivity style) {
        // Only the result code goes back, with a null intent: the picks travel in MyNameArt's
        // statics, such as fontIndex and the pending flags.
        editor.onActivityResult(2, shadowOf(style).getResultCode(), null);
    }

    static TextPaint paint(TextSticker sticker) throws Exception {
        Field field = TextSticker.class.getDeclaredField("paint");
        field.setAccessible(true);
        return (TextPaint) field.get(sticker);
    }

    static String font(TextSticker sticker) throws Exception {
        Typeface typeface = paint(sticker).getTypeface();
        // The family name is what the typeface was created from, compared below against entries of
        // AppState.fontAssets.
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void teluguTextGetsTeluguFontAndSwatchColour() throws Exception {
        TextSticker sticker = addText("తెలుగు");
        AddStyleActivity style = openStyle();
        // Telugu text gets FontPickerFragment; the next test shows English text gets
        // FontChooserFragment.
        assertTrue(style.getFragmentManager().findFragmentById(R.id.style_container) instanceof FontPickerFragment);
        style.findViewById(R.id.font_3).performClick();
        // font_3 in the Telugu list maps to 26 in fontAssets, a table shared with the English
        // fonts, where font_1 maps to 0.
        assertEquals(26, MyNameArt.fontIndex);

        style.findViewById(R.id.colors).performClick();
        // Idling runs the fragment change the click posted, so color4 exists when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        style.findViewById(R.id.color4).performClick();
        // A swatch pick alone sets RESULT_OK, the code that back hands to the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(style).getResultCode());
        back(style);
        // Both picks take effect only once the result reaches the editor.
        assertEquals(AppState.fontAssets[26], font(sticker));
        assertEquals(Color.parseColor("#2196F3"), paint(sticker).getColor());
    }

    @Test
    public void englishTextGetsEnglishFontsAndANewVisitStartsUnflagged() throws Exception {
        TextSticker sticker = addText("Hello");
        AddStyleActivity style = openStyle();
        assertTrue(style.getFragmentManager().findFragmentById(R.id.style_container) instanceof FontChooserFragment);
        style.findViewById(R.id.font_1).performClick();
        assertEquals(0, MyNameArt.fontIndex);
        back(style);
        assertEquals(AppState.fontAssets[0], font(sticker));

        // Leaving without a pick applies nothing, though the last visit picked a font.
        style = openStyle();
        // The first visit picked a font, yet the second visit must open with RESULT_CANCELED and
        // both pending flags cleared.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(style).getResultCode());
        assertTrue(!MyNameArt.pendingFontApply && !MyNameArt.pendingColorApply);
    }

    @Test
    public void withoutSelectionStyleAndFontColourOnlyToast() {
        editor.findViewById(R.id.lay_font_style).performClick();
        assertEquals("Please select text first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        // Clears the recorded toasts, so the next check can only pass on a toast from Font Colour.
        ShadowToast.reset();
        editor.findViewById(R.id.lay_font_color).performClick();
        assertEquals("Please select text first", ShadowToast.getTextOfLatestToast());
        // No dialog was shown earlier in this test, so null here means Font Colour opened none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fontColourDialogOkColoursSelectedSticker() throws Exception {
        TextSticker sticker = addText("Hello");
        // Set after addText so the dialog's OK applies red rather than the black from setUp.
        MyNameArt.pickedColor = Color.RED;
        editor.findViewById(R.id.lay_font_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, paint(sticker).getColor());
    }
}
