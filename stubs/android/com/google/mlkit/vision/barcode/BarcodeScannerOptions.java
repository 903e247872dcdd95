package com.google.mlkit.vision.barcode;

/** Stand-in for ML Kit's BarcodeScannerOptions (ML Kit isn't served): the formats to look for. */
public class BarcodeScannerOptions {

    final int formats;

    BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int f : moreFormats) formats |= f;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
