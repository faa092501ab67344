package com.pelvevik.foundation;

import androidx.core.content.FileProvider;

/**
 * Fdt android 库FileProvider
 */
public class FdtFileProvider extends FileProvider {
}
