/*
 * Adapts TextWatcher so that a subclass implements three protected methods; each public callback
 * passes its arguments on unchanged.
 */
package app.com.shalomworldtv.presentation.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose three callbacks are handed on to protected methods that a subclass fills in.
 */
public abstract class EditableTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextChange(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChange(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChange(s);
    }

    /**
     * Before the edit: count characters starting at start are about to be replaced by after new
     * ones.
     */
    protected abstract void beforeTextChange(CharSequence s, int start, int count, int after);

    /**
     * After the edit: count new characters starting at start replaced before old ones.
     */
    protected abstract void onTextChange(CharSequence s, int start, int before, int count);

    /**
     * s can be changed here, but doing so triggers these callbacks again.
     */
    protected abstract void afterTextChange(Editable s);
}
