/*
 * Lists the shared objects mapped into the current process and loads native libraries by name,
 * both on the injected background dispatcher. reportLoadedLibraries reads the maps file line by
 * line through the stream provider and file reader. loadLibrary hands the name to
 * System.loadLibrary. Both catch every throwable with runCatching, log it and return an empty set
 * or false, so neither method throws to its caller.
 */
package com.zenbelor.camera.onecameratelemetry.libraryloader

import android.os.Process
import androidx.annotation.VisibleForTesting
import jb.AssetManagerImpl
import jb.FileReader
import jb.FileReaderImpl
import jb.InputStreamProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import w7.Logger
import java.nio.charset.StandardCharsets

/**
 * With every default in place, an instance reads /proc/<own pid>/maps on Dispatchers.Default;
 * tests can pass another path, stream source, reader or dispatcher.
 */
class SystemNativeLibraryLoader
    @VisibleForTesting
    constructor(
        val currentProcessMapFile: String = "/proc/${Process.myPid()}/maps",
        private val inputStreamProvider: InputStreamProvider = AssetManagerImpl(),
        private val fileReader: FileReader = FileReaderImpl(),
        private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
    ) : SegmentController {
        override suspend fun reportLoadedLibraries(): HashSet<String> =
            withContext(backgroundDispatcher) {
                Result
                    .runCatching {
                        val loadedLibs = HashSet<String>()
                        fileReader.readLines(
                            inputStreamProvider.open(currentProcessMapFile),
                            StandardCharsets.UTF_8,
                        ) { lines ->
                            lines
                                .forEach { line ->
                                    if (line.contains(".so")) {
                                        // Any line containing ".so" anywhere is kept from its
                                        // first space onward, leading space included, so
                                        // "7f00-7f10 r-xp 0 fd:01 42 /lib/libc.so" yields " r-xp 0
                                        // fd:01 42 /lib/libc.so". If a matching line has no space,
                                        // indexOf returns -1 and substring throws, so the whole
                                        // call returns an empty set.
                                        loadedLibs.add(
                                            line.substring(
                                                line.indexOf(" "),
                                            ),
                                        )
                                    }
                                }
                        }
                        loadedLibs
                    }.onFailure {
                        Logger.warn(
                            "Failed to inspect loaded SOs with " +
                                it::class.java.simpleName,
                        )
                    }.getOrElse { HashSet() }
            }

        override suspend fun loadLibrary(libName: String): Boolean =
            withContext(backgroundDispatcher) {
                Result
                    .runCatching {
                        Logger.info("Attempting to load library: $libName...")
                        System.loadLibrary(libName)
                        true
                    }.also {
                        it.onSuccess {
                            Logger.info("$libName loaded successfully")
                        }
                    }.onFailure {
                        // runCatching also catches Errors such as UnsatisfiedLinkError, so a
                        // library that fails to load ends here and returns false.
                        Logger.error(
                            "Failed to load library: $libName due " +
                                "to ${it::class.java.simpleName}",
                        )
                    }.getOrDefault(false)
            }
    }
