/*
 * IOException subclass without a message, built only through the no-argument constructor.
 */
package com.ft.baselibrary.util.base64;

import java.io.IOException;

public class CEStreamExhausted extends IOException {

    public CEStreamExhausted() {
        super();
    }
}
