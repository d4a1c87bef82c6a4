/*
 * Scans QR codes with a live barcode view and passes the decoded text to the activity-scoped
 * QrScanViewModel. The barcode callback pushes each decoded string into a subject. While the
 * fragment is resumed, a subscription samples that stream and hands each sampled value to
 * processQrCode. The subscription is added in onResume and cleared in onPause, so results that
 * arrive while paused have no subscriber and are dropped.
 */
package com.zenbelor.core.qr

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.databinding.FragmentQrPlainBinding
import com.zenbelor.core.extension.viewLifecycleProperty
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import wr.a_2

@AndroidEntryPoint
class PlainQrFragment : Fragment(), BarcodeCallback {
    private var binding: FragmentQrPlainBinding by viewLifecycleProperty()
    private val viewModel: QrScanViewModel by activityViewModels()
    /**
     * A PublishSubject replays nothing, so the resume subscription sees only strings emitted after
     * it subscribes.
     */
    private val scanResultSubject: PublishSubject<String> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    override fun barcodeResult(result: BarcodeResult?) {
        // Results with null text are skipped rather than forwarded.
        result?.text?.let { scanResultSubject.onNext(it) }
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        zenbelorAnalytics.trackQrOpened(requireContext())
        binding = FragmentQrPlainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.H()
        binding.barcodeView.q()
        // clear() disposes the subscription but leaves the container reusable, so each onResume
        // can add a fresh one.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.t()
        binding.barcodeView.C(this)
        activity?.requestedOrientation = SCANNER_ORIENTATION
        disposables.add(
            sampledScanResults().observeOn(a_2.a()).subscribe { qrString ->
                viewModel.processQrCode(qrString, requireContext())
            }
        )
    }

    // Emits at most one scan result per second
    private fun sampledScanResults(): Observable<String> {
        // Sampling emits only the latest value in each window, so three scans within one second
        // yield just the last one, and a window with no scans emits nothing.
        return scanResultSubject.sample(1, TimeUnit.SECONDS)
    }

    companion object {
        private const val SCANNER_ORIENTATION: Int = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
    }
}
