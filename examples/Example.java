import com.jniwrapper.AnsiString;
import com.jniwrapper.AnsiStringArray;
import com.jniwrapper.ArithmeticalPointer;
import com.jniwrapper.Bool;
import com.jniwrapper.DataBuffer;
import com.jniwrapper.DataBufferFactory;
import com.jniwrapper.Int32;

/**
 * Writes a Bool, an AnsiString, an AnsiStringArray and a pointer to an Int32 into one buffer, reads
 * them into fresh parameters and prints what was read.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        DataBufferFactory factory = DataBufferFactory.getInstance();
        DataBuffer buffer = factory.createArrayBuffer(new byte[64]);

        Int32 answer = new Int32();
        answer.setValue(42);
        new Bool(true).write(buffer, 0, false);
        new AnsiString("hello").write(buffer, 1, false);
        new AnsiStringArray(new String[] {"one", "two"}).write(buffer, 8, false);
        new ArithmeticalPointer(answer).write(buffer, 24, false);

        Bool bool = new Bool();
        AnsiString string = new AnsiString(16);
        AnsiStringArray strings = new AnsiStringArray(16);
        ArithmeticalPointer pointer = new ArithmeticalPointer(new Int32());
        bool.read(buffer, 0, false);
        string.read(buffer, 1, false);
        strings.read(buffer, 8, false);
        pointer.read(buffer, 24, false);

        // An ArithmeticalPointer reads an address as an offset from its own memory.
        long address = pointer.getPointerHandle() + pointer.getArithmeticOffset();
        System.out.println("Bool: " + bool);
        System.out.println("AnsiString: " + string.getValue());
        System.out.println("AnsiStringArray: " + String.join(", ", strings.getValue()));
        System.out.println("ArithmeticalPointer: 0x" + Long.toHexString(address) + " -> "
                           + factory.createExternMemoryBuffer(address, 4).readInt(0));
    }
}
