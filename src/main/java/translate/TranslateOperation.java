/*
 * Wraps one translation as a Callable. call passes the stored text to the translator's
 * nativeTranslator and returns its output, on whichever thread runs the task.
 */
package translate;

import java.util.concurrent.Callable;

/**
 * The translation task run on the task queue once the model is loaded: the native translator's
 * text for the input.
 */
public final class TranslateOperation implements Callable<String> {
    public final Translator translator;
    public final String text;

    public TranslateOperation(Translator translator, String text) {
        this.translator = translator;
        this.text = text;
    }

    @Override
    public String call() {
        return translator.nativeTranslator.translate(text);
    }
}
