/*
 * Shows a single text field and a Done button. Done copies the field's text, which may be empty,
 * into the shared static field, sets RESULT_OK and closes the screen. Subclasses change only
 * hint(), which onCreate reads once.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Telugu text entry: Done hands the field's text to the editor through MyNameArt.typedText.
 */
public class ImageClass extends Activity {
    EditText textField;

    // What the field asks for; EnglishKeyboard asks for English.
    protected String hint() {
        return "తెలుగులో టైప్ చేయండి";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_input);
        textField = (EditText) findViewById(R.id.edt_text);
        textField.setHint(hint());
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is copied before finish, so it is already there when the caller's
                // onActivityResult runs.
                MyNameArt.typedText = textField.getText().toString();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
