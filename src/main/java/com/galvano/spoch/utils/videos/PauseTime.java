/*
 * Builds a per-frame marker list from the pause actions in a set of annotations. The list runs
 * from frame 0 to the latest pause frame and defaults each slot to -2. Slots where a
 * DrawAnnotation pauses playback are set to 5.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.models.videos.Action;
import com.galvano.spoch.models.videos.PlaybackPauseAction;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.DrawAnnotation;

import java.util.ArrayList;
import java.util.List;

public class PauseTime
{
    public final ArrayList<Double> pauseMarkers = new ArrayList<Double>();

	public PauseTime(TimeDigitizer digitizer, List<Annotation> annotations)
	{
		// Stays -1 when no annotation has a pause action, which leaves pauseMarkers empty.
		int maxFrameCount = -1;
		for (Annotation annotation : annotations)
		{
			for (Action item : annotation.getActions().getItems())
			{
				if (item instanceof PlaybackPauseAction)
				{
					int frame = digitizer.toFrame(((PlaybackPauseAction) item).getTime());
					if (maxFrameCount < frame)
						maxFrameCount = frame;
				}
			}
		}

		pauseMarkers.clear();
		if (maxFrameCount < 0)
			return;

		// The list is indexed by frame, so the latest pause frame decides its size: pauses at
		// frames 3 and 7 give 8 entries.
		for (int i = 0; i  <= maxFrameCount; i++)
			pauseMarkers.add(Double.valueOf(-2));
		
		for (Annotation annotation : annotations)
        {
			// Pause actions from annotations other than DrawAnnotation still count toward the list
			// size above but leave their slots at -2.
			if (annotation instanceof DrawAnnotation)
			{
				for (Action item : (annotation).getActions().getItems())
				{
					PlaybackPauseAction pauseActionItem = item instanceof PlaybackPauseAction ? (PlaybackPauseAction) item : null;
					if (pauseActionItem != null)
						pauseMarkers.set(digitizer.toFrame(pauseActionItem.getTime()), 5d);
				}
            }
        }
		
	}
}
