/*
 * IOException subclass that only passes its message to the superclass.
 */
package com.ft.baselibrary.util.base64;

import java.io.IOException;

public class CEFormatException extends IOException {
    public CEFormatException(String mes) {
        super(mes);
    }
}
