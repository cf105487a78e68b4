package co.id.ralvezo.apkupdate;

import N0.SharedFileProvider;

/**
 * FileProvider khusus pembaruan mandiri.
 */
public class ApkFileProvider extends SharedFileProvider {
}
