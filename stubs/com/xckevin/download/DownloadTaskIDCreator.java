// Stand-in for the xckevin download manager: gives a task its id.
package com.xckevin.download;

public interface DownloadTaskIDCreator {

    String createId(DownloadTask downloadTask);
}
