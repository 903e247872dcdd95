package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.List;

/** Stand-in for ML Kit's BarcodeScanner (ML Kit isn't served); BarcodeScanning makes one. */
public interface BarcodeScanner extends Detector<List<Barcode>> {
}
