package com.bradelio.distance

import org.koin.core.context.stopKoin

/** The app under test: every test gets a new Application, so the Koin of the previous one is stopped first. */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
