/*
 * Forwards to parameter.FragmentArgumentsReader, so both give the same parameters.
 */
package params

import android.os.Bundle
import org.koin.core.parameter.DefinitionParameters

/** Same as [parameter.FragmentArgumentsReader]. */
object FragmentArgumentsReader {
    fun read(arguments: Bundle?): DefinitionParameters = parameter.FragmentArgumentsReader.read(arguments)
}
