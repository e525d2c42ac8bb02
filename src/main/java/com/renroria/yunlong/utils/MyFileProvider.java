package com.renroria.yunlong.utils;

import androidx.core.content.FileProvider;

/**
 * @Description: <FileProvider仅门面>
 */
public class MyFileProvider extends FileProvider {
}
