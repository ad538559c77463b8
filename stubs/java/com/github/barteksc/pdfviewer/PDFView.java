// Stand-in for the PDF viewer's view (it renders through Android-native code): it checks that the file is a
// PDF and keeps it, drawing nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends View {
    private File loadedFile;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getLoadedFile() {
        return loadedFile;
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        /**
         * This stub only checks the five-byte %PDF- header and draws nothing, whereas the real
         * viewer decodes and renders the pages.
         */
        public void load() {
            byte[] header = new byte[5];
            try (InputStream in = new FileInputStream(file)) {
                if (in.read(header) != header.length || !new String(header, StandardCharsets.US_ASCII).equals("%PDF-")) {
                    throw new IOException("Not a PDF file: " + file);
                }
                loadedFile = file;
            } catch (IOException e) {
                if (onErrorListener != null) onErrorListener.onError(e);
            }
        }
    }
}
