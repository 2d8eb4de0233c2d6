// Build tool: rewrites android.support.* references of an AAR to androidx.* (SmartRefreshLayout 2.1.0 is built on the
// old support library). Usage: java -cp <jetifier-processor class path> Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Builds the processor from the default mapping config bundled with the jetifier. The five
        // flags and the null are positional arguments of createProcessor4, and KEEP_PREVIOUS keeps
        // each entry's previous timestamp.
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // args[0] is the input archive and args[1] the output. With fewer than two arguments this
        // line throws ArrayIndexOutOfBoundsException, before any file is read.
        p.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
