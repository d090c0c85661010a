package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SimpleSensorListener implements SensorEventListener {
    public void checkSensor(Sensor sensor) {
        sensor.getClass();
    }

    public abstract void handleEvent(SensorEvent sensorEvent);

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        checkSensor(sensor);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        handleEvent(sensorEvent);
    }
}
