package com.dalnoren.mcclient.MyMadrid.utils;

import java.util.Locale;

public class MadridistasUtils {

    /**
     * Accepts codes from 0 to 9999999 and returns 11 characters, or 12 when the code has seven
     * digits.
     */
    public static String obfuscateMadridistaID(int code) {
        if (code > 9999999 || code < 0)    return null;
        // El array de Strings con todas las secuencias de letras
        String[] tables = new String[]
                {
                        "4vRdByLTxa",    "jVd7rPw-fM", "Vgq5mBy60j",
                        "mNfK-2YzsS",    "5y-DgkHWYl", "tK30CaEiBu"
                };

        String id;
        String prefixID = "";

        // For a seven-digit code, the leading digit becomes one final character and the other six
        // digits are encoded as usual.
        if (code >= 1000000) {
            String codeString = String.valueOf(code);

            //En este caso, comenzamos id con la letra correspondiente al primer numero y dejamos code con solo las 6 últimas cifras
            switch (codeString.charAt(0) - '0') {
                case 1:
                    prefixID = "y";
                    break;
                case 2:
                    prefixID = "3";
                    break;
                case 3:
                    prefixID = "k";
                    break;
                case 4:
                    prefixID = "9";
                    break;
                case 5:
                    prefixID = "7";
                    break;
                case 6:
                    prefixID = "D";
                    break;
                case 7:
                    prefixID = "f";
                    break;
                case 8:
                    prefixID = "p";
                    break;
                case 9:
                    prefixID = "K";
                    break;
            }
            // parseInt drops leading zeros (1000005 gives 5), and the %06d below puts them back
            // ("000005").
            code = Integer.parseInt(codeString.substring(1, codeString.length()));
        }

        String[] arrayIDMid = new String[6];
        // Paso 1 - formatear el numero para que siempre tenga un formato "000000" (seis ceros de relleno)
        String textCode = String.format(Locale.US, "%06d", code);
        int first = 0, numberCode = 0;

        String letterCode;
        // Paso 2 - Por cada Tabla y carácter del número, ir seleccionando el caracter de la tabla que corresponde con el 'code' y acumular el valor
        for (int n = 0; n < textCode.length(); n++) {
            String table = tables[n];
            numberCode = Integer.parseInt(textCode.substring(n, n + 1));
            //Seleccionado el carácter de la tabla que corresponde con el 'code'
            letterCode = table.substring(numberCode, numberCode + 1);

            first += numberCode;
            arrayIDMid[n] = letterCode;
        }

        // Paso 3 - formatear ID a partir del total acumulado
        int aa = Integer.parseInt(String.format(Locale.US, "%02d", first).substring(0, 1));
        int ab = Integer.parseInt(String.format(Locale.US, "%02d", first).substring(1, 2));
        // The digit sum is at most 54, so it always has two digits. For 123456 the sum is 21,
        // which gives 'c' (2+97) and 'e' (1+100).
        String numberPrefixID = Character.toString((char) (aa + 97)).concat(Character.toString((char) (ab + 100)));

        // Paso 4 - Sumar el valor en ASCII de los caracteres de la posición [5] y [0] del numero con el número 2 en ASCII (codigo 50)
        int last = textCode.charAt(5) + 50;
        int end = textCode.charAt(0) + 50;
        // The char codes of the digits are used here, not the digit values. For 123456, '6' (54) +
        // 50 gives 'h' and '1' (49) + 50 gives 'c'.
        String numberSufixID = Character.toString((char) last).concat(arrayIDMid[5])
                .concat(arrayIDMid[0])
                .concat(Character.toString((char) end));
        String id31 = String
                .format("%s%s%s", arrayIDMid[3], arrayIDMid[1], arrayIDMid[2]);
        int id44 = Character.getNumericValue(textCode.charAt(0)) + Character
                .getNumericValue(textCode.charAt(5));
        // When the sum is 10 or more, only its first digit is used; for 123456 the sum is 1+6=7,
        // and '7' (55) + 50 gives 'i'.
        String id4 = Character.toString((char) (String.valueOf(id44).charAt(0) + 50));

        id = numberSufixID.concat(id31)
                .concat(id4)
                .concat(arrayIDMid[4])
                .concat(numberPrefixID);

        id = id.concat(prefixID);
        return id;
    }

}
