/*
 * Declares the Koin definitions through which screens get their ViewModels. Each entry in
 * viewModelModule is a factory that Koin runs when a screen asks for that ViewModel type, and it
 * passes in the Application resolved from the same container. Three factories also read a Bundle
 * that the caller must supply as a parameter. emptyModule holds no definitions, and neither module
 * has any effect until it is loaded into a started Koin application.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.bradelio.distance.module.calculate.CalculateViewModel
import com.bradelio.distance.module.home.HomeViewModel
import com.bradelio.distance.module.home.area.AreaViewModel
import com.bradelio.distance.module.home.area.result.ResultAreaViewModel
import com.bradelio.distance.module.home.area.take.TakeViewModel
import com.bradelio.distance.module.home.compass.CompassViewModel
import com.bradelio.distance.module.home.decibelmeter.DecibelMeterViewModel
import com.bradelio.distance.module.home.decibelmeter.StandardViewModel
import com.bradelio.distance.module.home.distance.DistanceViewModel
import com.bradelio.distance.module.home.distance.result.ResultViewModel
import com.bradelio.distance.module.home.distance.tutorial.TutorialViewModel
import com.bradelio.distance.module.home.flashlight.FlashLightViewModel
import com.bradelio.distance.module.home.level.LevelViewModel
import com.bradelio.distance.module.home.relation.RelationViewModel
import com.bradelio.distance.module.home.ruler.RulerMeasureViewModel
import com.bradelio.distance.module.home.ruler.angle.AngleViewModel
import com.bradelio.distance.module.home.todayoilprice.OilViewModel
import com.bradelio.distance.module.main.MainViewModel
import com.bradelio.distance.module.mine.MineViewModel
import com.bradelio.distance.module.vip.VipViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 全局使用 Koin 实现依赖注入
 */
object DiModules {
    /**
     * 所有 ViewModel 的工厂定义，均从 Koin 中取得 Application
     */
    val viewModelModule = module {
        // 第一个参数为页面传入的 Bundle
        viewModel { (bundle: Bundle) ->
            ResultAreaViewModel(
                get<Application>(), bundle
            )
        }

        // This factory reads no parameters, so a plain request resolves it, and the owning
        // ViewModelStoreOwner keeps the created instance for later requests.
        viewModel {
            TakeViewModel(
                get<Application>()
            )
        }

        // Like the two result screens, this factory needs the caller to pass parametersOf(bundle);
        // without a first parameter of type Bundle, the destructuring fails when the ViewModel is
        // created.
        viewModel { (bundle: Bundle) ->
            AreaViewModel(
                get<Application>(), bundle
            )
        }

        viewModel {
            FlashLightViewModel(
                get<Application>()
            )
        }

        viewModel {
            LevelViewModel(
                get<Application>()
            )
        }

        viewModel {
            AngleViewModel(
                get<Application>()
            )
        }

        viewModel {
            DecibelMeterViewModel(
                get<Application>()
            )
        }

        viewModel {
            CompassViewModel(
                get<Application>()
            )
        }

        viewModel {
            RulerMeasureViewModel(
                get<Application>()
            )
        }

        viewModel {
            HomeViewModel(
                get<Application>()
            )
        }

        // Each class appears only once in this module, so a request for MainViewModel maps to this
        // single definition.
        viewModel {
            MainViewModel(
                get<Application>()
            )
        }

        viewModel {
            MineViewModel(
                get<Application>()
            )
        }

        viewModel {
            VipViewModel(
                get<Application>()
            )
        }

        viewModel {
            CalculateViewModel(
                get<Application>()
            )
        }

        viewModel {
            RelationViewModel(
                get<Application>()
            )
        }

        viewModel {
            OilViewModel(
                get<Application>()
            )
        }

        viewModel {
            StandardViewModel(
                get<Application>()
            )
        }

        viewModel {
            DistanceViewModel(
                get<Application>()
            )
        }

        // 第一个参数为页面传入的 Bundle
        viewModel { (bundle: Bundle) ->
            ResultViewModel(
                get<Application>(), bundle
            )
        }

        // get<Application>() only succeeds if the started container holds an Application
        // definition, such as the one registered through androidContext; otherwise creating any of
        // these ViewModels throws.
        viewModel {
            TutorialViewModel(
                get<Application>()
            )
        }
    }

    /**
     * 空的 Koin 模块
     */
    val emptyModule = module {

    }
}
