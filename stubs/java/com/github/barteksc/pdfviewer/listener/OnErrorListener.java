// Stand-in for the PDF viewer's error listener (the viewer renders through Android-native code).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
