// Stand-in for the QR scanner library's ZxingConfig (not the real library): the options handed
// to CaptureActivity in the "zxingConfig" extra. The stand-in scanner has no camera, so there is
// nothing to configure; it is Serializable so that it fits in an Intent.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
}
