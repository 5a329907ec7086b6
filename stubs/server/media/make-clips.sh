#!/bin/sh
# Makes the two tiny seed videos of the stand-in server (stubs/server/media/clip1.mp4, clip2.mp4):
# 160x90 H.264 at 10 fps, 2 s of one colour and 3 s of a test pattern, a few KB each. They are
# committed; run this only to remake them (needs Debian's ffmpeg: apt-get install -y ffmpeg).
set -e
cd "$(dirname "$0")"
ffmpeg -loglevel error -y -f lavfi -i "color=c=0x2060c0:s=160x90:r=10:d=2" \
  -c:v libx264 -preset veryslow -crf 40 -pix_fmt yuv420p -movflags +faststart clip1.mp4
ffmpeg -loglevel error -y -f lavfi -i "testsrc=s=160x90:r=10:d=3" \
  -c:v libx264 -preset veryslow -crf 45 -pix_fmt yuv420p -movflags +faststart clip2.mp4
