/*
 * Converts between seconds or milliseconds and frame numbers at a frames-per-second rate fixed at
 * construction.
 */
package com.galvano.media.base;

public class TimeDigitizer {
    public double fps;

    public TimeDigitizer(double fps){
        // A zero or negative rate is ignored, leaving fps at its default of 0.0.
        if(0 < fps){
            this.fps = fps;
        }
    }

    public final int toFrame(double seconds){
        // Rounds to the nearest frame: at 25 fps, 1.01 s is 25.25 frames, which gives 25.
        return (int) Math.round(seconds/(1/fps));
    }

    public final int millisToFrame(long millis){
        if(millis <= 0)
            return 0;
        return toFrame(millis/1000d);
    }

    public final double  frameToSeconds(int frames){
        int decimalPlaces = 6;
        double secondsPerFrame = (1/fps);
        double res =  secondsPerFrame * frames;
        double scale = Math.pow(10, decimalPlaces);
        // Rounded to six decimal places: at 30 fps, frame 1 is 0.033333 s, and frameToMillis
        // floors that to 33 ms.
        return Math.round(res * scale) / scale;
    }

    public final long frameToMillis(int frames){
        return (long) Math.floor(frameToSeconds(frames)*1000);
    }
}
