package parameter

import android.os.Bundle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/** Hands a page's arguments to its view model's definition as its one parameter, the Bundle. */
object FragmentArgumentsReader {
    fun read(arguments: Bundle?): DefinitionParameters = parametersOf(arguments ?: Bundle())
}
