package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class TextTableLoader {
    public static Hashtable loadTable(String in) {
        Hashtable varsTable = new Hashtable();
        byte[] b = new byte[10000];
        try {
            // String.class resolves resource names without a leading slash relative to java.lang,
            // so table paths must be absolute.
            InputStream is = in.getClass().getResourceAsStream(in);
            DataInputStream resourceInput = new DataInputStream(is);
            try {
                // A resource shorter than the buffer ends in EOFException, which is swallowed.
                // Only the first 10000 bytes are ever parsed.
                resourceInput.readFully(b);
            }
            catch(EOFException eof) {}


            ByteArrayInputStream bais = new ByteArrayInputStream(b);
            DataInputStream input = new DataInputStream(bais);
            String str;

            // Unfilled buffer bytes stay zero and read as empty lines. split finds no '|' in them,
            // so the loop stops there.
            while ((str = readLine(input)) != null) {
                String[] bits = split(str, '|');
                if (bits != null) {
                    // Keys outside the short range wrap, e.g. 70000 becomes 4464.
                    short key = (short)Integer.parseInt(bits[0]);

                    varsTable.put(new Short(key), bits[1]);
                } else {
                    break;
                }
            }
            input.close();
            bais.close();
            resourceInput.close();
            bais = null;
            is = null;            
        } catch (IOException e) {
            e.printStackTrace();
        } 

        return varsTable;
    }

    private static String[] split(String str, char c) {
        String[] bits = new String[2];
        int pos,start = 0;
        
        pos = str.indexOf(c,start);                        
        if (pos != -1) {                
            bits[0] = str.substring(start, pos);
            // The value is everything after the first '|', so any later '|' stays in it.
            bits[1] = str.substring(pos+1);
            return bits;           
        } else {
            return null;
        }        
    }

    private static String readLine(DataInputStream is) {
        try {
            StringBuffer sb = new StringBuffer();
            char b;
            while (true) {
                b = (char)is.readUnsignedByte();
            
                if (isLineEnd(b)) {
                    break;
                } else {

                    sb.append(b);
                }
            }
            // skip the byte following a carriage return (CRLF line ending)
            if (b == '\r') {
                is.readUnsignedByte();
            }
            return sb.toString().trim();            
        }
        catch (IOException e) {
        
            return null;
        }
    }

    private static boolean isLineEnd(char c) {
        if (c == '\r' || c == '\n' || c == 0) {
            return true;
        } else {
            return false;
        }
    }
}
