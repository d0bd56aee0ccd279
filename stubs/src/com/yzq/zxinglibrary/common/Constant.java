// Stand-in for the QR scanner library's constants (not the real library).
package com.yzq.zxinglibrary.common;

public class Constant {
    /** Result extra of CaptureActivity holding the scanned text. */
    public static final String CODED_CONTENT = "codedContent";
}
