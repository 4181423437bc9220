/*
 * Lets the user pick one picture, or up to nine pictures, videos or audio files, then shows a
 * top-bar tip describing the pick. One launcher, registered at attach time, serves all four
 * buttons. Each launch carries a request code from 1 to 4, and the shared callback switches on
 * that code to choose the message.
 */
package book.reader.show.fragment

import android.content.Context

import androidx.activity.result.ActivityResultLauncher

import book.reader.show.R
import book.reader.show.base.BaseFragment

import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter

import kotlinx.android.synthetic.main.fragment_test.*

class TestFragment : BaseFragment() {

    // Stays null until onAttach registers it, and the click handlers call it with a safe call, so
    // a click before registration does nothing.
    private var pickerMeida: ActivityResultLauncher<PickerMediaParameter>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach puts the registration ahead of the fragment's start, which the
        // result API requires.
        pickerMeida = registerForActivityResult(PickerMediaContract()) {
            if (it.isPicker) {
                when (it.requestCode) {
                    1 -> {
                        // Code 1 requests a single picture without a max, so only the first
                        // result's path is shown.
                        showNormalTip(topBar, it.resultData[0].path)
                    }
                    2 -> {
                        showNormalTip(topBar, "选择了${it.resultData.size}张图片")
                    }
                    3 -> {
                        showNormalTip(topBar, "选择了${it.resultData.size}个视频")
                    }
                    4 -> {
                        showNormalTip(topBar, "选择了${it.resultData.size}个音频")
                    }
                }
            }
        }
    }

    override fun init() {

    }

    override fun initKotlinWidget() {
        topBar.setTitle(R.string.app_name)
        btn_picker1.setOnClickListener {
            pickerMeida?.launch(PickerMediaParameter().picture().requestCode(1))
        }
        btn_picker2.setOnClickListener {
            pickerMeida?.launch(PickerMediaParameter().picture().max(9).requestCode(2))
        }
        btn_picker3.setOnClickListener {
            pickerMeida?.launch(PickerMediaParameter().video().max(9).requestCode(3))
        }
        btn_picker4.setOnClickListener {
            pickerMeida?.launch(PickerMediaParameter().audio().max(9).requestCode(4))
        }
    }
}
