/*
 * Checks that each cipher reverses itself for words of odd and even length, that ClientCrypto
 * matches the separate client encrypt and decrypt classes, that the admin cipher's output differs
 * from the client cipher's, and that UTFConverter hands its input back.
 */
package com.cs.ocbc.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CiphersTest {

    /**
     * Lengths 1, 2, 5, 8 and 7 cover both a lone middle character and whole pairs.
     */
    private static final String[] WORDS = { "a", "ab", "user1", "Pass2024", "Zz09xYq" };

    @Test
    public void clientCipherGivesBackOddAndEvenLengths() {
        for (String word : WORDS) {
            String encrypted = ClientCryptoEncrypt.encrypt(word);
            assertNotEquals(word, encrypted);
            assertEquals(word, ClientCryptoDecrypt.decrypt(encrypted));
            assertEquals(encrypted, ClientCrypto.encrypt(word));
            assertEquals(word, ClientCrypto.decrypt(encrypted));
        }
    }

    @Test
    public void adminCipherGivesBackOddAndEvenLengths() {
        for (String word : WORDS) {
            String encrypted = AdminCryptoEncrypt.encrypt(word);
            assertNotEquals(ClientCryptoEncrypt.encrypt(word), encrypted);
            assertEquals(word, AdminCryptoDecrypt.decrypt(encrypted));
        }
    }

    @Test
    public void mainMethodsRun() {
        String[] none = new String[0];
        ClientCrypto.main(none);
        ClientCryptoEncrypt.main(none);
        ClientCryptoDecrypt.main(none);
        AdminCryptoEncrypt.main(none);
        UTFConverter.main(none);
    }

    @Test
    public void utfConverterGivesItsInputBack() {
        // A string of non-ASCII characters, which encode must return unchanged.
        String arabic = "\u0633\u0644\u0627\u0645";
        assertEquals(arabic, UTFConverter.encode(arabic));
        assertEquals(arabic, UTFConverter.decode(UTFConverter.encode(arabic)));
    }
}
