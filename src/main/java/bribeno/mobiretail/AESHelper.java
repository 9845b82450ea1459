package bribeno.mobiretail;

public class AESHelper  {

    // Shifts every character up by 4; secretKey is not used.
    public static String encrypt(String plainText, String secretKey){

        // Output length always equals input length; an empty string yields an empty string, and
        // null throws NullPointerException.
        char ch[] = new char[plainText.length()];
        for (int  iteration = 0; iteration < plainText.length(); iteration++) {

            char character = plainText.charAt(iteration);
            character += 4;
            ch[iteration] = character;

        }

        String encryptstr = String.valueOf(ch);

        return encryptstr;


    }

    // Reverses encrypt by shifting every character down by 4; secretKey is not used.
    public static String decrypt(String encryptstr, String secretKey) {


        char ch[] = new char[encryptstr.length()];

        for (int  i = 0; i < encryptstr.length(); i++) {
            char character = encryptstr.charAt(i);

            character -= 4;

            ch[i] = character;


        }

        String decryptstr = String.valueOf(ch);

        return decryptstr.toString();
    }
}
