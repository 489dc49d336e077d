/*
 * Records microphone audio into an AAC file in the app cache and samples the recorder's peak
 * amplitude every 100 ms to build a waveform. startRecord builds a new MediaRecorder and starts a
 * self-reposting sampler on the main-thread handler. stopRecord halts the sampler, finalizes the
 * recorder and returns the file path, whole-second duration and samples, while cancelRecord tears
 * down the same way but deletes the file. The recorder, file, start time and sample list are
 * shared state, so each start first tears down any earlier recording.
 */
package io.openim.android.ouicore.utils

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import io.openim.android.ouicore.logs.VoiceMsgLog
import java.io.File

class AudioRecorder(private val context: Context) {

    private var mediaRecorder: MediaRecorder? = null

    private var audioFile: File? = null

    private var startTime: Long = 0

    /** Sampled amplitudes (0~120) for building waveform */
    private val amplitudes = mutableListOf<Byte>()

    private val handler = Handler(Looper.getMainLooper())
    private val sampleIntervalMs = 100L

    /**
     * Runs on the main looper and reposts itself every sampleIntervalMs while a recorder exists;
     * once mediaRecorder is null the chain ends without reposting.
     */
    private val sampleRunnable = object : Runnable {
        override fun run() {
            mediaRecorder?.let {
                val amp = try {
                    it.maxAmplitude
                } catch (e: Exception) {
                    0
                }
                // Normalize to 0~120 range
                val normalized = (amp / 100).coerceIn(0, 120).toByte()
                amplitudes.add(normalized)
                handler.postDelayed(this, sampleIntervalMs)
            }
        }
    }

    /**
     * Start recording.
     * The callback receives true on success, false on failure.
     */
    fun startRecord(callback: (Boolean) -> Unit) {
        try {
            // Tears down any recording still in progress so its recorder is released before a new
            // one is made; the returned result is ignored.
            stopRecord()

            val cacheDir = context.cacheDir
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            audioFile = File(cacheDir, "voice_${System.currentTimeMillis()}.aac")

            @Suppress("DEPRECATION")
            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }

            // Setters follow MediaRecorder's state machine: source, then format, then encoder and
            // output file, then prepare before start; called out of order they throw.
            mediaRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(128000)
                setOutputFile(audioFile!!.absolutePath)
                prepare()
                start()
            }

            startTime = System.currentTimeMillis()
            // Cleared before the first sample is posted so the waveform holds only this recording.
            amplitudes.clear()
            handler.post(sampleRunnable)
            VoiceMsgLog.d("record start path=${audioFile?.absolutePath}")
            callback(true)
        } catch (e: Exception) {
            e.printStackTrace()
            VoiceMsgLog.e("record start fail", e)
            L.e("AudioRecorder", "startRecord failed: ${e.message}")
            // The half-configured recorder is released so the microphone is not held; audioFile
            // stays set to the new path.
            try { mediaRecorder?.release() } catch (_: Exception) {}
            mediaRecorder = null
            callback(false)
        }
    }

    /**
     * Stop recording.
     * @return Triple(filePath, durationSeconds, amplitudeSamples) or null on failure.
     */
    fun stopRecord(): Triple<String, Long, ByteArray>? {
        try {
            handler.removeCallbacks(sampleRunnable)
            // stop() throws if no audio was captured yet; the catch then releases the recorder and
            // returns null.
            mediaRecorder?.stop()
            mediaRecorder?.release()
            mediaRecorder = null

            val endTime = System.currentTimeMillis()
            // Integer division truncates, so 2900 ms yields 2 seconds.
            val duration = (endTime - startTime) / 1000

            return if (audioFile != null && audioFile!!.exists()) {
                val ampData = amplitudes.toByteArray()
                VoiceMsgLog.w(
                    "record stop ok path=${audioFile!!.absolutePath} durationS=$duration sizeBytes=${audioFile!!.length()} waveLen=${ampData.size}"
                )
                Triple(audioFile!!.absolutePath, duration, ampData)
            } else {
                VoiceMsgLog.w("record stop: file missing or null")
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            VoiceMsgLog.e("record stop exception", e)
            try { mediaRecorder?.release() } catch (_: Exception) {}
            mediaRecorder = null
            return null
        }
    }

    /** Cancel recording: stop and delete the file */
    fun cancelRecord() {
        try {
            handler.removeCallbacks(sampleRunnable)
            mediaRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try { mediaRecorder?.release() } catch (_: Exception) {}
            mediaRecorder = null
            amplitudes.clear()
            audioFile?.let {
                if (it.exists()) {
                    VoiceMsgLog.d("record cancel delete file=${it.absolutePath}")
                    it.delete()
                }
            }
        }
    }

    /** Current max amplitude during recording */
    fun getMaxAmplitude(): Int {
        return try {
            // Returns 0 when not recording or when the recorder throws.
            mediaRecorder?.maxAmplitude ?: 0
        } catch (_: Exception) {
            0
        }
    }
}
